// Stand-in for the TopOn (AnyThink) ad SDK's splash dismissal info; it carries nothing here.
package com.anythink.splashad.api;

public class ATSplashAdExtraInfo {
}
