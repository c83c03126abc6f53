/*
 * Declares an empty public class with no fields or methods.
 */
package com.yc.travel;

/**
 * The warning is suppressed because nothing in this code refers to the class.
 */
@SuppressWarnings("unused")
public class DataBindingTriggerClass {
      
}
