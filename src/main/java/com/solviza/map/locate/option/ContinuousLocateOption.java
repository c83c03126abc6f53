package com.solviza.map.locate.option;

public class ContinuousLocateOption extends BaseLocateOption {

    ContinuousLocateOption(Option option) {
        super(option);
        interval = 2000;
    }

    /** Delay (ms) before the first try. */
    public ContinuousLocateOption firstInterval(int firstInterval) {
        this.firstInterval = firstInterval;
        return this;
    }

    /** Delay (ms) after each fix before the next try. */
    public ContinuousLocateOption interval(int interval) {
        this.interval = interval;
        return this;
    }
}
