/*
 * Holds the parsed reply to a forgot-password SMS code request: a code string and an optional Data
 * block with the send time and message id. It also has a static helper that maps a raw status
 * string to a user-facing message. getDateCreated reads through to Data, so callers need not check
 * whether the block is missing.
 */
package com.ixvovel.cdsz.b16.ahkj.bean.response;

import android.text.TextUtils;

import java.io.Serializable;

/**
 * 忘记密码的验证码
 */
public class ForgetPwdValidCodeEntity implements Serializable {

	public static final String STATUS_FAILED = "1001";//请求失败
	public static final String STATUS_NO_USER = "1";//手机号不存在
	public static final String STATUS_USER_NULL = "2";//手机号为空
	public static final String STATUS_NO_BIND = "3";//没有绑定过手机号
	
    private static final long serialVersionUID = 1L;

    private String code;

    private Data data;
    
    

    /**
     * Turns a raw reply into a Chinese prompt. Null, empty, tag-less or too-short input (8
     * characters or fewer) is replaced by STATUS_FAILED, which matches no branch and gives the
     * generic retry message. Otherwise only the single character at index 8 is kept, which is the
     * one right after an 8-character "<STATUS>" prefix. For example, "<STATUS>2" gives "2" and the
     * empty-phone message.
     */
    public static String getStatus(String code){
		if (TextUtils.isEmpty(code) || !code.contains("<STATUS>") || code.length() <= 8){
			code = STATUS_FAILED;
		} else {
			code = code.substring(8,9);
		}
		String popString = "获取短信验证码失败, 请重试!";
		if (STATUS_NO_USER.equals(code)) {
			//手机号不存在
			popString = "手机号不存在!";
		} else if (STATUS_USER_NULL.equals(code)) {
			//手机号为空
			popString = "手机号不能为空!";
		} else if (STATUS_NO_BIND.equals(code)) {
			//没有绑定过手机号
			popString = "没有绑定过的手机号!";
		}
		return popString;
	}

    public String getDateCreated() {
    	return null == data ? null : data.dateCreated;
    }
    
    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public Data getData() {
        return data;
    }

    public void setData(Data data) {
        this.data = data;
    }

    public class Data implements Serializable {

        private static final long serialVersionUID = 1L;

        private String dateCreated;

        private String smsMessageSid;

        public String getDateCreated() {
            return dateCreated;
        }

        public void setDateCreated(String dateCreated) {
            this.dateCreated = dateCreated;
        }

        public String getSmsMessageSid() {
            return smsMessageSid;
        }

        public void setSmsMessageSid(String smsMessageSid) {
            this.smsMessageSid = smsMessageSid;
        }

        @Override
        public String toString() {
            return "Data [dateCreated=" + dateCreated + ", smsMessageSid="
                    + smsMessageSid + "]";
        }

    }

	@Override
	public String toString() {
		return "ForgetPwdValidCodeEntity [code=" + code + ", data=" + data
				+ "]";
	}

}
