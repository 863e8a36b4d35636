#!/usr/bin/env bash
# Unpacks every AAR in target/aars: classes.jar (and libs/*.jar) into target/classes, res/ and the manifest into
# target/aar/<name>/. Then applies the two text fixes that Debian's aapt needs on these AARs' resources.
set -euo pipefail
target=$1
cd "$target"
mkdir -p classes aar
for f in aars/*.aar; do
  name=$(basename "$f" .aar)
  dir=aar/$name
  rm -rf "$dir" && mkdir -p "$dir"
  unzip -qo "$f" -d "$dir"
  for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
    [ -f "$jar" ] && unzip -qo "$jar" -x 'META-INF/*' -d classes
  done
  if [ -d "$dir/res" ]; then
    find "$dir/res" -path '*/values*/*.xml' -exec sed -i -E 's/<attr format="[^"]*" name="(android:[^"]*)"/<attr name="\1"/g' {} +
    find "$dir/res" -path '*/layout*/*.xml' -exec sed -i 's/"@id\//"@+id\//g' {} +
  fi
done
# Stripe's client class and its usage-event sender call Stripe's servers: stubs/java/com/stripe/android stands in for them.
rm -f classes/com/stripe/android/Stripe.class classes/com/stripe/android/Stripe\$*.class classes/com/stripe/android/networking/AnalyticsRequestExecutor*.class
# Play services' token request (Rpc) goes to Google's messaging service: stubs/java/com/google/android/gms/cloudmessaging/Rpc stands in for it.
rm -f classes/com/google/android/gms/cloudmessaging/Rpc.class classes/com/google/android/gms/cloudmessaging/Rpc\$*.class
