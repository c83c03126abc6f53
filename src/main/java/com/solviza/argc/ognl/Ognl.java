package com.solviza.argc.ognl;

import ognl.OgnlException;

/**
 * OGNL access to config objects, handed on to the ognl package.
 */
public class Ognl {

    /**
     * Sets the value at the expression's path on root, converting it to the target's type.
     */
    public static void setValue(String expression, Object root, Object value) throws OgnlException {
        ognl.Ognl.setValue(expression, root, value);
    }
}
