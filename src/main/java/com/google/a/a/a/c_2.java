package com.google.a.a.a;

import com.google.android.gms.ads.b.f;

/**
 * Forwards the events of a {@link com.google.android.gms.ads.a_2} to the given {@link f}.
 */
final class c_2 extends com.google.android.gms.ads.a_2 {

  private final a_2 a;
  private final f b;

  public c_2(a_2 a, f b) {
    this.a = a;
    this.b = b;
  }

  @Override
  public final void a() {
    // Each ad event maps one to one onto a listener call; the error code passes through unchanged.
    b.f();
  }

  @Override
  public final void a(int errorCode) {
    b.b(errorCode);
  }

  @Override
  public final void b() {
    b.g();
  }

  @Override
  public final void c() {
    b.h();
  }

  @Override
  public final void d() {
    b.i();
  }
}
