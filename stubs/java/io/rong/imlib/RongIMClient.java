package io.rong.imlib;

/** Stand-in for RongCloud's IM client (an outside service): the connection handle and its callback types. */
public class RongIMClient {

    public enum ErrorCode { UNKNOWN, RC_NET_UNAVAILABLE, RC_CONN_ID_REJECT }

    public abstract static class ConnectCallback {
        public abstract void onTokenIncorrect();

        public abstract void onSuccess(String userId);

        public abstract void onError(ErrorCode errorCode);
    }
}
