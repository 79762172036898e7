/*
 * Supplies a fragment's arguments Bundle on demand through d(); CommentOptions uses it as the
 * argument source of a NavArgsLazy.
 */
package com.quaviro.pandora.ui_fragments;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import s.m.a.a;
import s.m.b.j_2;

public final class ArgumentsProvider extends j_2 implements a {
   public final Fragment fragment;

   public ArgumentsProvider(Fragment fragment) {
      super(0);
      this.fragment = fragment;
   }

   @Override // s.m.a.a
   public Object d() {
      Bundle bundle = this.fragment.getArguments();
      if (bundle != null) {
         return bundle;
      }
      // A fragment with no arguments fails here with an IllegalStateException that names the
      // fragment, instead of returning null.
      throw new IllegalStateException("Fragment " + this.fragment + " has null arguments");
   }
}
