// Stand-in for the support media library (a browser service's impl): d is its owner, which MediaBrowserServiceBase sets.
package android.support.v4.media.session;

public class k_2 {
    public Object d;
}
