#!/bin/bash
# Builds the app with Capacitor's Android library and runs the tests
set -e
npm ci
C=node_modules/@capacitor/android/capacitor/src/main
mvn -q dependency:copy-dependencies -DoutputDirectory=target/dep
S="-S src/main/res -S $C/res" P=
for a in target/dep/*.aar; do
  d=${a%.aar}; unzip -qo $a -d $d; unzip -qo $d/classes.jar -d target/classes
  if [ -d $d/res ]; then
    sed -i 's/<id name=/<item type="id" name=/' $d/res/values/values.xml 2>/dev/null || true
    S="$S -S $d/res" P=$P:$(grep -o 'package="[^"]*' $d/AndroidManifest.xml | cut -c10-)
  fi
done
A=$(echo target/dep/android-all-*.jar)
mkdir -p target/gen
aapt package -f -m -M src/main/AndroidManifest.xml $S --auto-add-overlay -A src/main/assets -A $C/assets \
  -I $A -F target/res.apk -J target/gen --custom-package com.getcapacitor.android --extra-packages ${P#:}
javac -nowarn -cp "target/classes:target/dep/*" -d target/classes $(find $C/java target/gen -name '*.java')
mvn -ntp test
