/*
 * A cancellable locate or search job that exposes its options and its caller's tag.
 */
package com.solviza.map.locate.interfaces;

import com.solviza.map.locate.option.Option;

public interface Task {

    Option getOption();

    Object getTaskTag();

    boolean cancel();

    boolean isCancelled();

    boolean isDone();
}
