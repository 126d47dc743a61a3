// Picker result delivery: the method-call result it answers.
package picker;

public class ResultDelivery {
    public channels.Reply result;
}
