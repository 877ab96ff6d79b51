// Stand-in for the mobile ads SDK (mediation adapter base class).
package com.google.ads.mediation;

public abstract class AbstractAdViewAdapter {
}
