// Stand-in for the installer API's CustomCodeRule, with only what NICCheck uses of it: the base
// class of a custom rule, which the installer evaluates at install time.
package com.zerog.ia.api.pub;

public abstract class CustomCodeRule {

    public abstract boolean evaluateRule();
}
