package com.solviza.map.locate.option;

import com.solviza.map.locate.interfaces.OnLocateListener;
import com.solviza.map.locate.searcher.GeoSearcher;

/**
 * Options of a search through the device's geocoder; maxResults bounds a list search.
 */
public class BaseSearchOption extends Option {

    public final int maxResults;

    BaseSearchOption(Option option, int maxResults) {
        super(option);
        this.maxResults = maxResults;
    }

    @Override
    public BaseSearchOption listener(OnLocateListener listener) {
        super.listener(listener);
        return this;
    }

    public GeoSearcher setup() {
        return new GeoSearcher(this);
    }
}
