// PENDING placeholder, not a stand-in: the real MainActivity (src/main/java/com/yc/travel/MainActivity.kt) comes
// into the build on the webapp branch. Only its class is needed here (a start target). DELETE this file when merging.
package com.yc.travel

class MainActivity : androidx.appcompat.app.AppCompatActivity()
