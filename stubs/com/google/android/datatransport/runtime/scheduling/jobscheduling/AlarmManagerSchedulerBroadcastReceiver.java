// Stand-in for transport-runtime's alarm receiver: the static field its merged no-op task reads.
package com.google.android.datatransport.runtime.scheduling.jobscheduling;

public class AlarmManagerSchedulerBroadcastReceiver {
    public static int a;
}
