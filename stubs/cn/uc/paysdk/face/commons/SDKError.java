// Stand-in for UC's pay SDK: the answer to a payment that failed.
package cn.uc.paysdk.face.commons;

public class SDKError {
    private final String message;

    public SDKError(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
