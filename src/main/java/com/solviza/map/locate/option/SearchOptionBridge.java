package com.solviza.map.locate.option;

public class SearchOptionBridge {

    private final Option option;

    SearchOptionBridge(Option option) {
        this.option = option;
    }

    /** The address of a point. */
    public GeoSearchOption useGeo() {
        return new GeoSearchOption(option);
    }

    /** Places whose name or address matches a query. */
    public BaseSearchOption usePoi() {
        return new BaseSearchOption(option, 10);
    }

    /** A few places to suggest while a query is typed. */
    public BaseSearchOption useTips() {
        return new BaseSearchOption(option, 5);
    }
}
