/*
 * Sub-module ids for exam, homework and stage, stored in Body P32.
 */
package com.belderen.statistics.model;

public interface SubModuleEvent {
    int EXAM     =  1;
    int HOMEWORK =  2;
    int STAGE    =  3;
}
