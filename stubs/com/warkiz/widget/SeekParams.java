// Stand-in for the indicatorseekbar library, which no registry serves: the argument of onSeeking, whose fields no app code reads.
package com.warkiz.widget;

public class SeekParams {
}
