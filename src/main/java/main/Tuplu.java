/*
 * Holds three values of independent types, x, y and z, each replaceable through a setter. The
 * no-argument constructor leaves all three null.
 */
package main;

class Tuplu<T, U, V> {

    T x;
    U y;
    V z;

    Tuplu() {
        x = null;
        y = null;
        z = null;
    }

    Tuplu(T _x, U _y, V _z) {
        this.x = _x;
        this.y = _y;
        this.z = _z;
    }

    public T getX() {
        return x;
    }

    public U getY() {
        return y;
    }

    public V getZ() {
        return z;
    }

    public void setX(T _x) {
        this.x = _x;
    }

    public void setY(U _y) {
        this.y = _y;
    }

    public void setZ(V _z) {
        this.z = _z;
    }

}
