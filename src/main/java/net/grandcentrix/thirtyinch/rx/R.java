package net.grandcentrix.thirtyinch.rx;

public final class R {

}
