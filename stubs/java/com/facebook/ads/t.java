/*
 * Stand-in for the Facebook Audience Network SDK (an ad service, not rebuilt here): plain types
 * that never fill an ad. Only the members the app calls.
 */
package com.facebook.ads;

/** A native ad's listener: a(b) when loaded, a(b, d) on an error. */
public interface t {

    void a(b ad);

    void a(b ad, d error);

    void b(b ad);

    void c(b ad);

    void f(b ad);
}
