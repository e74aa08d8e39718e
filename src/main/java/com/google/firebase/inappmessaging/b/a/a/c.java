/*
 * Builds a fixed graph of providers from ten module objects and hands out the resulting
 * application objects through the getters required by interface d. A caller gets the nested
 * builder from builder(), sets or leaves out modules, and calls build(), which fills defaults and
 * passes all ten modules, in a set order, to the private constructor. The constructor keeps the
 * clock and rate-limit modules and then runs a(...), which wires every provider field once. Most
 * getters just call get() on one of those fields; clock() and appForegroundRateLimit() instead
 * call static provide methods on the kept modules each time.
 */
package com.google.firebase.inappmessaging.b.a.a;

import android.app.Application;

import com.google.firebase.inappmessaging.b.a.b.ab;
import com.google.firebase.inappmessaging.b.a.b.ac;
import com.google.firebase.inappmessaging.b.a.b.ad;
import com.google.firebase.inappmessaging.b.a.b.ae;
import com.google.firebase.inappmessaging.b.a.b.af;
import com.google.firebase.inappmessaging.b.a.b.ag;
import com.google.firebase.inappmessaging.b.a.b.ai;
import com.google.firebase.inappmessaging.b.a.b.aj;
import com.google.firebase.inappmessaging.b.a.b.ak;
import com.google.firebase.inappmessaging.b.a.b.al;
import com.google.firebase.inappmessaging.b.a.b.am;
import com.google.firebase.inappmessaging.b.a.b.ao;
import com.google.firebase.inappmessaging.b.a.b.l;
import com.google.firebase.inappmessaging.b.a.b.m;
import com.google.firebase.inappmessaging.b.a.b.n;
import com.google.firebase.inappmessaging.b.a.b.p;
import com.google.firebase.inappmessaging.b.a.b.q;
import com.google.firebase.inappmessaging.b.a.b.r;
import com.google.firebase.inappmessaging.b.a.b.s;
import com.google.firebase.inappmessaging.b.a.b.t;
import com.google.firebase.inappmessaging.b.a.b.u;
import com.google.firebase.inappmessaging.b.a.b.y;
import com.google.firebase.inappmessaging.b.an;
import com.google.firebase.inappmessaging.b.ax;
import com.google.firebase.inappmessaging.b.cr;
import com.google.firebase.inappmessaging.b.cs;
import com.google.firebase.inappmessaging.b.cv;
import com.google.firebase.inappmessaging.b.cw;
import com.google.firebase.inappmessaging.b.cy;
import com.google.firebase.inappmessaging.b.di;
import com.google.firebase.inappmessaging.b.dj;
import com.google.firebase.inappmessaging.b.dk;
import com.google.firebase.inappmessaging.b.f;
import com.google.firebase.inappmessaging.b.o;
import com.google.firebase.inappmessaging.model.k;

import io.grpc.e;
import io.reactivex.ah;

public final class c
  implements d
{
  /**
   * Application provider from applicationModule; it is an input to d, k, r_2, u_2, x and t_2, so
   * it has to be assigned before any of them is built.
   */
  private javax.a.a_2<Application> c_3;
  private javax.a.a_2<e> f;
  /**
   * Clock provider made by ao.create with no provider(...) wrapper; t_2 and y take it as input,
   * while clock() does not read it.
   */
  private javax.a.a_2<com.google.firebase.inappmessaging.b.b.a_2> s;
  private javax.a.a_2<f> t_2;
  private javax.a.a_2<String> e_3;
  private javax.a.a_2<an> v;
  private javax.a.a_2<com.google.firebase.inappmessaging.b.c> o_2;
  /**
   * g, h and i are three scheduler providers from the same schedulerModule, made by al, ak and am;
   * they are used only as the three inputs to j.
   */
  private javax.a.a_2<ah> g;
  private javax.a.a_2<io.reactivex.b.a_2<String>> p_2;
  private javax.a.a_2<cv> d;
  private javax.a.a_2<ah> h;
  private javax.a.a_2<ah> i;
  private javax.a.a_2<k> w;
  private javax.a.a_2<o> z;
  private javax.a.a_2<dj> j;
  private javax.a.a_2<io.reactivex.b.a_2<String>> k;
  /**
   * u_2, r_2 and x are three cs providers, each from protoStorageClientModule plus the application
   * provider, through af, ae and ag. u_2 feeds v, r_2 feeds t_2 and x feeds y.
   */
  private javax.a.a_2<cs> u_2;
  private javax.a.a_2<cs> r_2;
  private javax.a.a_2<com.google.firebase.b.d> q;
  private javax.a.a_2<cy> y;
  private javax.a.a_2<com.google.firebase.analytics.connector.a_2> n;
  private javax.a.a_2<cs> x;
  private javax.a.a_2<cr> m_3;
  private javax.a.a_2<io.reactivex.b.a_2<String>> l_3;
  /**
   * b_3 and a are kept as plain modules rather than provider fields because
   * appForegroundRateLimit() and clock() pass them to static provide methods on every call.
   */
  private final com.google.firebase.inappmessaging.b.a.b.ah b_3;
  private final com.google.firebase.inappmessaging.b.a.b.an a;
  
  /**
   * Only reachable through the builder's build(). It stores the two modules the getters need
   * directly, then hands all ten modules to a(...) to set up the provider fields.
   */
  private c(s grpcChannelModule, aj schedulerModule, n applicationModule, q foregroundFlowableModule, y programmaticContextualTriggerFlowableModule, com.google.firebase.inappmessaging.b.a.b.a_2 analyticsEventsModule, ad protoStorageClientModule, com.google.firebase.inappmessaging.b.a.b.an systemClockModule, com.google.firebase.inappmessaging.b.a.b.ah rateLimitModule, com.google.firebase.inappmessaging.b.a.b.k appMeasurementModule)
  {
    this.a = systemClockModule;
    this.b_3 = rateLimitModule;
    a(grpcChannelModule, schedulerModule, applicationModule, foregroundFlowableModule, programmaticContextualTriggerFlowableModule, analyticsEventsModule, protoStorageClientModule, systemClockModule, rateLimitModule, appMeasurementModule);
  }
  
  public static a_2 builder()
  {
    return new a_2();
  }
  
  @Override
  public Application application()
  {
    return this.c_3.get();
  }
  
  @Override
  public com.google.firebase.inappmessaging.model.m appForegroundRateLimit()
  {
    // No provider field is kept for this value; ai.providesAppForegroundRateLimit runs on the
    // stored rate-limit module each time the method is called.
    return ai.providesAppForegroundRateLimit(this.b_3);
  }
  
  @Override
  public io.reactivex.b.a_2<String> appForegroundEventFlowable()
  {
    return this.k.get();
  }
  
  @Override
  public e gRPCChannel()
  {
    return this.f.get();
  }
  
  @Override
  public k protoMarshallerClient()
  {
    return this.w.get();
  }
  
  @Override
  public cy rateLimiterClient()
  {
    return this.y.get();
  }
  
  @Override
  public io.reactivex.b.a_2<String> programmaticContextualTriggerFlowable()
  {
    return this.l_3.get();
  }
  
  @Override
  public cr programmaticContextualTriggers()
  {
    return this.m_3.get();
  }
  
  @Override
  public io.reactivex.b.a_2<String> analyticsEventsFlowable()
  {
    return this.p_2.get();
  }
  
  @Override
  public com.google.firebase.inappmessaging.b.c analyticsEventsManager()
  {
    return this.o_2.get();
  }
  
  @Override
  public cv probiderInstaller()
  {
    return this.d.get();
  }
  
  /**
   * Wires every provider field once, in an order where each field is assigned before a later
   * create call reads it. Several fields (c_3, e_3, o_2, n, u_2, x) are assigned inside the
   * argument list of the call that uses them first. If a line were moved above the one that sets a
   * field it reads, that create call would get null.
   */
  private void a(s grpcChannelModule, aj schedulerModule, n applicationModule, q foregroundFlowableModule, y programmaticContextualTriggerFlowableModule, com.google.firebase.inappmessaging.b.a.b.a_2 analyticsEventsModule, ad protoStorageClientModule, com.google.firebase.inappmessaging.b.a.b.an systemClockModule, com.google.firebase.inappmessaging.b.a.b.ah rateLimitModule, com.google.firebase.inappmessaging.b.a.b.k appMeasurementModule)
  {
    // c_3 is set inside this argument, so the application provider exists both for cw.create here
    // and for k, r_2, u_2, x and t_2 below.
    this.d = com.google.firebase.inappmessaging.a.a.a_2.provider(cw.create(this.c_3 = com.google.firebase.inappmessaging.a.a.a_2.provider(p.create(applicationModule))));
    // e_3 is built first from grpcChannelModule through u, then t combines the same module with
    // e_3 to give the channel returned by gRPCChannel().
    this.f = com.google.firebase.inappmessaging.a.a.a_2.provider(t.create(grpcChannelModule, this.e_3 = com.google.firebase.inappmessaging.a.a.a_2.provider(u.create(grpcChannelModule))));
    this.g = com.google.firebase.inappmessaging.a.a.a_2.provider(al.create(schedulerModule));
    this.h = com.google.firebase.inappmessaging.a.a.a_2.provider(ak.create(schedulerModule));
    this.i = com.google.firebase.inappmessaging.a.a.a_2.provider(am.create(schedulerModule));
    this.j = com.google.firebase.inappmessaging.a.a.a_2.provider(dk.create(this.g, this.h, this.i));
    this.k = com.google.firebase.inappmessaging.a.a.a_2.provider(r.create(foregroundFlowableModule, this.c_3));
    this.l_3 = com.google.firebase.inappmessaging.a.a.a_2.provider(ab.create(programmaticContextualTriggerFlowableModule));
    this.m_3 = com.google.firebase.inappmessaging.a.a.a_2.provider(ac.create(programmaticContextualTriggerFlowableModule));
    // Built inside out: n comes from appMeasurementModule via l, o_2 comes from
    // analyticsEventsModule and n, and p_2 comes from analyticsEventsModule and o_2. So the events
    // flowable depends on the manager, and the manager depends on the analytics connector.
    this.p_2 = com.google.firebase.inappmessaging.a.a.a_2.provider(com.google.firebase.inappmessaging.b.a.b.b.create(analyticsEventsModule, this.o_2 = com.google.firebase.inappmessaging.a.a.a_2.provider(com.google.firebase.inappmessaging.b.a.b.c.create(analyticsEventsModule, this.n = com.google.firebase.inappmessaging.a.a.a_2.provider(l.create(appMeasurementModule))))));
    // Uses the same appMeasurementModule as n but through m, giving the subscriber returned by
    // firebaseEventsSubscriber().
    this.q = com.google.firebase.inappmessaging.a.a.a_2.provider(m.create(appMeasurementModule));
    this.r_2 = com.google.firebase.inappmessaging.a.a.a_2.provider(ae.create(protoStorageClientModule, this.c_3));
    // The clock provider is not cached
    this.s = ao.create(systemClockModule);
    this.t_2 = com.google.firebase.inappmessaging.a.a.a_2.provider(com.google.firebase.inappmessaging.b.l.create(this.r_2, this.c_3, this.s));
    this.v = com.google.firebase.inappmessaging.a.a.a_2.provider(ax.create(this.u_2 = com.google.firebase.inappmessaging.a.a.a_2.provider(af.create(protoStorageClientModule, this.c_3))));
    // The only provider here built from no module and no other provider.
    this.w = com.google.firebase.inappmessaging.a.a.a_2.provider(com.google.firebase.inappmessaging.model.l.create());
    this.y = com.google.firebase.inappmessaging.a.a.a_2.provider(di.create(this.x = com.google.firebase.inappmessaging.a.a.a_2.provider(ag.create(protoStorageClientModule, this.c_3)), this.s));
    this.z = com.google.firebase.inappmessaging.a.a.a_2.provider(com.google.firebase.inappmessaging.b.a.b.o.create(applicationModule));
  }
  
  @Override
  public o developerListenerManager()
  {
    return this.z.get();
  }
  
  @Override
  public com.google.firebase.inappmessaging.b.b.a_2 clock()
  {
    // Calls the static provide method on the kept clock module each time, so it does not go
    // through field s, which only t_2 and y use.
    return ao.providesSystemClockModule(this.a);
  }
  
  @Override
  public dj schedulers()
  {
    return this.j.get();
  }
  
  @Override
  public f campaignCacheClient()
  {
    return this.t_2.get();
  }
  
  @Override
  public an impressionStorageClient()
  {
    return this.v.get();
  }
  
  @Override
  public com.google.firebase.b.d firebaseEventsSubscriber()
  {
    return this.q.get();
  }
  
  @Override
  public com.google.firebase.analytics.connector.a_2 analyticsConnector()
  {
    return this.n.get();
  }
  
  /**
   * Collects the ten modules for c. Setters may be called in any order and more than once, with
   * the last value kept; nothing is built until build().
   */
  public static final class a_2
  {
    private n c;
    private com.google.firebase.inappmessaging.b.a.b.an h;
    private com.google.firebase.inappmessaging.b.a.b.k j;
    private ad g;
    private com.google.firebase.inappmessaging.b.a.b.ah i;
    private y e_3;
    private s a;
    private com.google.firebase.inappmessaging.b.a.b.a_2 f;
    private aj b;
    private q d;
    
    private a_2() {}
    
    // Optional modules get defaults; the application, programmatic trigger and app measurement modules must be set
    public d build()
    {
      // Seven modules (grpc channel, scheduler, foreground flowable, analytics events, proto
      // storage, system clock, rate limit) are created with new when left unset.
      if (this.a == null) {
        this.a = new s();
      }
      if (this.b == null) {
        this.b = new aj();
      }
      // The application module gets no default here, unlike the modules around it; it goes to
      // checkBuilderRequirement with its class.
      com.google.firebase.inappmessaging.a.a.e.checkBuilderRequirement(this.c, n.class);
      if (this.d == null) {
        this.d = new q();
      }
      // The programmatic trigger module also gets no default and goes to the same requirement
      // check.
      com.google.firebase.inappmessaging.a.a.e.checkBuilderRequirement(this.e_3, y.class);
      if (this.f == null) {
        this.f = new com.google.firebase.inappmessaging.b.a.b.a_2();
      }
      if (this.g == null) {
        this.g = new ad();
      }
      if (this.h == null) {
        this.h = new com.google.firebase.inappmessaging.b.a.b.an();
      }
      if (this.i == null) {
        this.i = new com.google.firebase.inappmessaging.b.a.b.ah();
      }
      // The app measurement module is the third one without a default.
      com.google.firebase.inappmessaging.a.a.e.checkBuilderRequirement(this.j, com.google.firebase.inappmessaging.b.a.b.k.class);
      // Field letters do not follow setter names, so the order here is what maps them: a grpc
      // channel, b scheduler, c application, d foreground, e_3 programmatic trigger, f analytics
      // events, g proto storage, h system clock, i rate limit, j app measurement, matching the
      // constructor's parameter list.
      return new c(this.a, this.b, this.c, this.d, this.e_3, this.f, this.g, this.h, this.i, this.j);
    }
    
    public a_2 grpcChannelModule(s grpcChannelModule)
    {
      // Every setter passes its argument through checkNotNull before storing it and returns this,
      // so calls can be chained.
      this.a = com.google.firebase.inappmessaging.a.a.e.checkNotNull(grpcChannelModule);
      return this;
    }
    
    public a_2 systemClockModule(com.google.firebase.inappmessaging.b.a.b.an systemClockModule)
    {
      this.h = com.google.firebase.inappmessaging.a.a.e.checkNotNull(systemClockModule);
      return this;
    }
    
    public a_2 foregroundFlowableModule(q foregroundFlowableModule)
    {
      this.d = com.google.firebase.inappmessaging.a.a.e.checkNotNull(foregroundFlowableModule);
      return this;
    }
    
    public a_2 analyticsEventsModule(com.google.firebase.inappmessaging.b.a.b.a_2 analyticsEventsModule)
    {
      this.f = com.google.firebase.inappmessaging.a.a.e.checkNotNull(analyticsEventsModule);
      return this;
    }
    
    public a_2 appMeasurementModule(com.google.firebase.inappmessaging.b.a.b.k appMeasurementModule)
    {
      this.j = com.google.firebase.inappmessaging.a.a.e.checkNotNull(appMeasurementModule);
      return this;
    }
    
    public a_2 rateLimitModule(com.google.firebase.inappmessaging.b.a.b.ah rateLimitModule)
    {
      this.i = com.google.firebase.inappmessaging.a.a.e.checkNotNull(rateLimitModule);
      return this;
    }
    
    public a_2 programmaticContextualTriggerFlowableModule(y programmaticContextualTriggerFlowableModule)
    {
      this.e_3 = com.google.firebase.inappmessaging.a.a.e.checkNotNull(programmaticContextualTriggerFlowableModule);
      return this;
    }
    
    public a_2 applicationModule(n applicationModule)
    {
      this.c = com.google.firebase.inappmessaging.a.a.e.checkNotNull(applicationModule);
      return this;
    }
    
    public a_2 schedulerModule(aj schedulerModule)
    {
      this.b = com.google.firebase.inappmessaging.a.a.e.checkNotNull(schedulerModule);
      return this;
    }
    
    public a_2 protoStorageClientModule(ad protoStorageClientModule)
    {
      this.g = com.google.firebase.inappmessaging.a.a.e.checkNotNull(protoStorageClientModule);
      return this;
    }
  }
}
