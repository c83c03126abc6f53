package com.solviza.map.locate.option;

public class LocateOptionBridge {

    private final Option option;

    LocateOptionBridge(Option option) {
        this.option = option;
    }

    /** One fix, then the task is done. */
    public BaseLocateOption useOnce() {
        return new BaseLocateOption(option);
    }

    /** A fix every interval until the task is cancelled. */
    public ContinuousLocateOption useContinuous() {
        return new ContinuousLocateOption(option);
    }
}
