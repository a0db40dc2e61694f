package model;

/** The first component of a `pairs.DataPair` (a point); nothing reads a member of it. */
public final class PointA {
}
