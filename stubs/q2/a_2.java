// Stand-in for Google Mobile Ads' adapter status: description a() and latency b().
package q2;

public interface a_2 {
    String a();

    int b();
}
