/*
 * Holds two ints fixed by the constructor; only same-package code can reassign them.
 */
package unnamed;

public class IntPair {
    int first;
    int second;

    public IntPair(int a,int b){
        first=a;
        second=b;
    }

    public int getSecond(){
        return second;
    }

    public int getFirst(){
        return first;
    }
}
