package model;

/** The second component of a `pairs.DataPair` (an API result); nothing reads a member of it. */
public final class ApiResult {
}
