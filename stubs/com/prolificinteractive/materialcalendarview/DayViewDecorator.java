// Stand-in for the calendar widget library's decorator interface, written for this project: the
// calendar asks each decorator, in the order added, whether a day matches and lets it style the cell.
package com.prolificinteractive.materialcalendarview;

public interface DayViewDecorator {
    boolean shouldDecorate(CalendarDay day);

    void decorate(DayViewFacade facade);
}
