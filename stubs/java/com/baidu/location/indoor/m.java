package com.baidu.location.indoor;

/** Stand-in for the location SDK's internal m: only the step listener interface that i implements. */
class m {
    interface a {
        void a(double posX, double posY, double heading, long time);
    }
}
