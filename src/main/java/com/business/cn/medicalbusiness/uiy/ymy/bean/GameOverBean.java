/*
 * Holds the game result reply; it adds a status string beside return_code and message, and its
 * data carries only a credit1 value.
 */
package com.business.cn.medicalbusiness.uiy.ymy.bean;

/**
 * Reply of Api.API_GET_POST_GAME_RESULT.
 */
public class GameOverBean {

    private String status;
    private String return_code;
    private String msg;
    private DataBean data;

    public String getStatus() {
        return status;
    }

    public String getReturn_code() {
        return return_code;
    }

    public String getMsg() {
        return msg;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        /**
         * Kept as text like the other replies' numbers.
         */
        private String credit1;

        public String getCredit1() {
            return credit1;
        }
    }
}
