// PENDING placeholder, not a stand-in: the real LoginMainActivity (src/main/java/com/yc/travel/activity) comes into
// the build on the login branch. Only its class is needed here (a start target). DELETE this file when merging.
package com.yc.travel.activity

class LoginMainActivity : androidx.appcompat.app.AppCompatActivity()
