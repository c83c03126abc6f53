/*
 * Groups permission names into granted, denied, denied-forever and requested lists.
 */
package com.solviza.argc.common.bean;

import java.util.List;

public class PermissionResult {

    public PermissionResult(List<String> granted, List<String> denied, List<String> deniedForever, List<String> request) {
        this.granted = granted;
        this.denied = denied;
        this.deniedForever = deniedForever;
        this.request = request;
    }

    public List<String> granted;
    public List<String> denied;
    public List<String> deniedForever;
    public List<String> request;

    /**
     * Compares only the two sizes, counting null as 0: with 3 requested and 3 granted it returns
     * true even if the names differ.
     */
    public boolean isGrantedAll() {

        return (request == null ? 0 : request.size()) == (granted == null ? 0 : granted.size());
    }
}
