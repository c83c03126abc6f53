package com.solviza.map.locate.option;

import android.content.Context;

import com.solviza.map.locate.interfaces.OnLocateListener;

/**
 * The common options of a task: the accuracy a fix needs (metres, 0 takes any), the retries after
 * a timeout, the timeout of one try (ms) and the listener; then toLocate() or toSearch().
 */
public class Option {

    public final Context context;
    public float accuracy;
    public int retryTimes;
    public long timeout = 30000L;
    protected OnLocateListener onLocateListener;

    public Option(Context context) {
        this.context = context;
    }

    protected Option(Option option) {
        this(option.context);
        accuracy = option.accuracy;
        retryTimes = option.retryTimes;
        timeout = option.timeout;
        onLocateListener = option.onLocateListener;
    }

    public Option accuracy(float accuracy) {
        this.accuracy = accuracy;
        return this;
    }

    public Option retryTimes(int retryTimes) {
        this.retryTimes = retryTimes;
        return this;
    }

    public Option timeout(long timeout) {
        this.timeout = timeout;
        return this;
    }

    public Option listener(OnLocateListener listener) {
        onLocateListener = listener;
        return this;
    }

    public OnLocateListener getOnLocateListener() {
        return onLocateListener;
    }

    public LocateOptionBridge toLocate() {
        return new LocateOptionBridge(this);
    }

    public SearchOptionBridge toSearch() {
        return new SearchOptionBridge(this);
    }
}
