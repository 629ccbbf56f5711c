// Stand-in for Google Mobile Ads' ad request, built from its builder e_2.a_2 (which holds nothing).
package l2;

public class e_2 {
    public e_2(a_2 builder) {
    }

    public static class a_2 {
    }
}
