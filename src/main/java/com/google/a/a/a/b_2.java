package com.google.a.a.a;

import com.google.android.gms.ads.b.d_2;

/**
 * Forwards the events of a {@link com.google.android.gms.ads.a_2} to the given {@link d_2}.
 */
final class b_2 extends com.google.android.gms.ads.a_2 {

  private final a_2 a;
  private final d_2 b;

  public b_2(a_2 a, d_2 b) {
    this.a = a;
    this.b = b;
  }

  @Override
  public final void a() {
    b.a();
  }

  @Override
  public final void a(int errorCode) {
    b.a(errorCode);
  }

  @Override
  public final void b() {
    // The ad closing is reported to the listener as its e() event and then b(), always in that
    // order.
    b.e();
    b.b();
  }

  @Override
  public final void c() {
    b.c();
  }

  @Override
  public final void d() {
    b.d();
  }
}
