/*
 * Search options for a point's address, capped at one result.
 */
package com.solviza.map.locate.option;

public class GeoSearchOption extends BaseSearchOption {

    GeoSearchOption(Option option) {
        super(option, 1);
    }
}
