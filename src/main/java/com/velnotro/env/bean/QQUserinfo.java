/*
 * Holds the two profile values read from the QQ sign-in reply, both text and null until set.
 */
package com.velnotro.env.bean;

/**
 * QQ profile as the sign-in returns it.
 */
public class QQUserinfo {

	private String nickname;
	/**
	 * 头像
	 */
	private String figureurl_qq_2;

	public QQUserinfo() {
	}

	public String getNickname() {
		return nickname;
	}

	public void setNickname(String nickname) {
		this.nickname = nickname;
	}

	/**
	 * The underscore is kept in the accessor name, so bean binders map this property to the key
	 * spelled exactly figureurl_qq_2.
	 */
	public String getFigureurl_qq_2() {
		return figureurl_qq_2;
	}

	public void setFigureurl_qq_2(String figureurl_qq_2) {
		this.figureurl_qq_2 = figureurl_qq_2;
	}

}
