package com.example.framwork.noHttp.Bean;

import java.io.Serializable;

/**
 * The envelope of every API answer: code 1 is success, message is for the user, data is the
 * payload as JSON text.
 */
public class BaseResponseBean implements Serializable {

    public static final int SUCCESS = 1;

    private int code;
    private String message;
    private String data;
    private String time;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }

    /** When the server answered, in seconds, as text. */
    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public boolean isSuccess() {
        return code == SUCCESS;
    }
}
