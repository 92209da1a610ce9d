# Builds the app and runs its tests.
set -e
echo "<project><modelVersion>4.0.0</modelVersion><groupId>app</groupId><artifactId>app</artifactId><version>1</version><dependencies>$(printf '<dependency><groupId>%s</groupId><artifactId>%s</artifactId><version>%s</version><type>%s</type></dependency>' junit junit 4.13.2 jar org.robolectric robolectric 4.18.1 jar org.robolectric android-all 14-robolectric-10818077 jar androidx.appcompat appcompat 1.4.2 aar androidx.coordinatorlayout coordinatorlayout 1.2.0 aar androidx.webkit webkit 1.12.1 aar org.apache.cordova framework 10.1.1 aar)</dependencies></project>" >pom.xml
mvn -q dependency:copy-dependencies
cd target/dependency
npm pack @capacitor/android@6.2.1 | xargs tar xzf
for aar in *.aar; do
  aar=${aar%.aar}
  unzip -qo $aar.aar -d $aar
  unzip -qo $aar/classes.jar -d ../classes
  [ -d $aar/res ] || continue
  aapt2 compile --dir $aar/res -o $aar.zip
  packages=$packages:$(sed -n 's/.*package="\([^"]*\).*/\1/p' $aar/AndroidManifest.xml)
done
aapt2 compile --dir package/capacitor/src/main/res -o capacitor.zip
aapt2 compile --dir ../../src/main/res -o app.zip
awk '/class/{type=$5}/int/{sub(";","");if(type=="style")gsub("_",".",$4);print "com.jalriren.marinerprayertimes:"type"/"$4"="$6}' ../../src/main/java/com/jalriren/marinerprayertimes/R.java |
aapt2 link -o ../app.apk -I android-all-*.jar --manifest ../../src/main/AndroidManifest.xml -A package/capacitor/src/main/assets -A ../../src/main/assets --stable-ids /dev/stdin --java . --custom-package com.getcapacitor.android --extra-packages ${packages#:} *.zip
javac -d ../classes -cp "*:../classes" $(find -name '*.java')
cd ../..
mvn test
