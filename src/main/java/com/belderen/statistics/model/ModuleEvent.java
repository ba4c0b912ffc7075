/*
 * Module id constant for the module argument of Statistics reporting calls.
 */
package com.belderen.statistics.model;

public interface ModuleEvent {
    int REPORT = 1;
}
