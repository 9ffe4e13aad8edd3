/*
 * Request body for changing the password; both fields are set through setters before the bean is
 * sent.
 */
package com.lanmetia.hime.business.bean;

/**
 * Password reset: the token and the new password in its encoded form.
 */
public class RequestChangePwdBean {

    private String token;

    private String password;

    public void setPassword(String password) {
        this.password = password;
    }

    public void setToken(String token) {
        this.token = token;
    }

    /**
     * Leaves out the password, so the printed or logged form of this bean never contains it,
     * encoded or not.
     */
    @Override
    public String toString() {
        return "RequestChangePwdBean{" +
                "token='" + token + '\'' +
                '}';
    }
}
