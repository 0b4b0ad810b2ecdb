/*
 * Pairs an operation number with an operation name as two mutable strings, both null until their
 * setters run; MyOrder keeps a list of these.
 */
package com.velnotro.env.shopping.bean;

public class Operates {

    private String operateno;
    private String operatename;


    public String getOperateno() {
        return operateno;
    }

    public void setOperateno(String operateno) {
        this.operateno = operateno;
    }

    public String getOperatename() {
        return operatename;
    }

    public void setOperatename(String operatename) {
        this.operatename = operatename;
    }
}
