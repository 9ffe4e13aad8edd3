/*
 * Request body for sending feedback text together with the session token.
 */
package com.lanmetia.hime.business.bean;

/**
 * Feedback request; the text travels under the server's key "contetn".
 */
public class RequestFeedbackBean {

    private String token;

    private String contetn;

    public void setContetn(String contetn) {
        this.contetn = contetn;
    }

    public void setToken(String token) {
        this.token = token;
    }

    /**
     * Unlike the password beans, this one prints both fields, so the feedback text appears in any
     * log of the bean.
     */
    @Override
    public String toString() {
        return "RequestFeedbackBean{" +
                "token='" + token + '\'' +
                ", contetn='" + contetn + '\'' +
                '}';
    }
}
