// Small stand-in for Google's datatransport library (no reachable registry serves it): the CCT backend factory.
package com.google.android.datatransport.cct;

public class CctBackendFactory {
}
