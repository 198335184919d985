/*
 * Wraps one integer; StatisticsHelper.isRecorded takes an instance as an argument.
 */
package statistics

class StatisticsCallback(val x: Int)
