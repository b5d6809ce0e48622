package background

/** Runs one task code of a TaskScheduler when the executor gets to it. */
class SchedulerTask(val scheduler: TaskScheduler, val code: Int) : Runnable {
    override fun run() {
        scheduler.runTask(code)
    }
}
