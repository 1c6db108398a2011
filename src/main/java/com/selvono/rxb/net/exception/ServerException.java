/*
 * Unchecked exception that carries a server error code and message; the message also goes to the
 * superclass, so getMessage returns it.
 */
package com.selvono.rxb.net.exception;

/**
 *
 * 服务器返回的异常
 */

public class ServerException extends RuntimeException{

	private int errCode=0;
	private String msg;
	public ServerException(int errCode,String msg){
		super(msg);
		this.msg=msg;
		this.errCode=errCode;
	}
	public int getErrCode() {
		return errCode;
	}

	public String getMsg() {
		return msg;
	}

}
