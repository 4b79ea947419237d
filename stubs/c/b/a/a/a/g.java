// Stand-in for the in-app billing library's purchase details; the unpaid stand-in c_2 never
// makes one.
package c.b.a.a.a;

public class g {
}
