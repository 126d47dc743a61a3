// Id of a media period (the one being read).
package app.tasks;

public class PeriodId {
}
