// Stand-in for React Native's OpenSourceMergedSoMapping: the native library name mapping handed
// to SoLoader.init; no native libraries are loaded here.
package com.facebook.react.soloader

object OpenSourceMergedSoMapping
