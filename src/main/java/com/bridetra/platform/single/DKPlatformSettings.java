/*
 * Lists the modes the SDK can run in; only paying is defined.
 */
package com.bridetra.platform.single;

public class DKPlatformSettings {
    public enum SdkMode {
        SDK_PAY
    }
}
